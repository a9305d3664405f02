/*
 * Binds TBSActivity's views by id, storing them into its fields. It wires the come_back view's
 * click, through a DebouncingOnClickListener, to the activity's onClick. unbind releases those
 * references and the listener.
 */
package com.lorlerio.huishou.mainpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlerio.huishou.R;

public class TBSActivity_ViewBinding implements Unbinder {

    private TBSActivity target;

    private View comeBackView;


    public TBSActivity_ViewBinding(TBSActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    public TBSActivity_ViewBinding(final TBSActivity target, View view) {
        this.target = target;
        // findRequiredView throws if the id is missing, using the description text in its message.
        // The same view serves as both the comeBack field and the click target.
        View view1 = Utils.findRequiredView(view, R.id.come_back, "field 'comeBack' and method 'onClick'");
        target.comeBack = Utils.castView(view1, R.id.come_back, "field 'comeBack'", RelativeLayout.class);

        comeBackView = view1;
        comeBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleTxt = Utils.findRequiredViewAsType(view, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.rootRl = Utils.findRequiredViewAsType(view, R.id.rootRl, "field 'rootRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TBSActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before clearing, so a second unbind hits the check above and throws.
        this.target = null;

        target.comeBack = null;
        target.titleTxt = null;
        target.rootRl = null;

        // Removing the listener drops its captured reference to the activity.
        comeBackView.setOnClickListener(null);
        comeBackView = null;

    }
}
