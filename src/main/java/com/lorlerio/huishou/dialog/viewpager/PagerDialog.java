/*
 * Shows a list of pictures as a dialog holding a ViewPager, with one inflated page per picture.
 * Each page carries its own row of position dots, and the dot for that page is the selected one.
 * Pages are built once in onCreate and tilted by NoticePagerTransformer while swiping. An
 * offscreen limit equal to the picture count keeps them all alive. The dialog will not show when
 * the list is empty, and tapping the close image dismisses it.
 */
package com.lorlerio.huishou.dialog.viewpager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.ComeShopBean;

import java.util.ArrayList;
import java.util.List;

public class PagerDialog extends Dialog{

    private Context mContext;
    private List<ComeShopBean.RowsBean.PicsBean> images;
    private ViewPager viewPager = null;
    private ImageView dismissImgView = null;

    public PagerDialog(Context context, List<ComeShopBean.RowsBean.PicsBean> data) {
        super(context, R.style.pagerDialog);
        this.mContext = context;
        images=data;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置弹出动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.dialog_popup);
        viewPager = (ViewPager) findViewById(R.id.dialog_viewpager);
        dismissImgView = (ImageView) findViewById(R.id.imageview_dismiss_dialog);
        viewPager.setAdapter(createAdapter());
        viewPager.setPageTransformer(true, new NoticePagerTransformer());
        // With n pictures, up to n pages on each side of the current one stay attached, so swiping
        // never rebuilds a page.
        viewPager.setOffscreenPageLimit(images.size());
        dismissImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private PagerAdapter createAdapter(){
        PagerAdapter pagerAdapter = null;
        List<View> list=new ArrayList<>();
        int i;

        for (i=0; i< images.size(); i++){
            // A new dot array is made for each page, because each page has its own dots layout and
            // a View can only have one parent.
            final ImageView[] dots = new ImageView[images.size()];
            int dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getContext().getResources().getDisplayMetrics());
            int dotMargin= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());
            // One LayoutParams instance is shared by every dot on this page, so the margins set
            // inside the inner loop are the same value each time.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(dotSize,dotSize);
            View view= LayoutInflater.from(getContext()).inflate(R.layout.item_pager,null);
            ImageView imageView=(ImageView)view.findViewById(R.id.imageView);
            LinearLayout dotsLayout=(LinearLayout)view.findViewById(R.id.dots_layout);
            Glide.with(getContext()).load(images.get(i).getUrl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Dots are only added when there are two or more pictures, so a single picture gets no
            // indicator. For three pictures, page index 1 gets dots with selected states false,
            // true, false.
            if(images.size()>0 && images.size()!=1){
                for(int j=0;j< images.size();j++){
                    dots[j] = new ImageView(getContext());
                    params.leftMargin=dotMargin;
                    params.rightMargin=dotMargin;
                    if(j==i){
                        dots[j].setSelected(true);
                    }else{
                        dots[j].setSelected(false);
                    }
                    dots[j].setLayoutParams(params);
                    dotsLayout.addView(dots[j], j);
                }
            }
            list.add(view);
        }
        pagerAdapter = new NoticePagerAdapter(list);
        return pagerAdapter;
    }

    @Override
    public void show() {
        // Skips showing when no pictures were given, so an empty pager is never displayed.
        if(images.size()>0){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
