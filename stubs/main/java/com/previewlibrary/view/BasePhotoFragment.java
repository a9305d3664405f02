// Stand-in for the image preview library: only the members this app calls, written from its callers.
package com.previewlibrary.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One page of the preview: shows one image, fitted to the screen. A subclass may give its own
 * layout in onCreateView; its first ImageView shows the image.
 */
public class BasePhotoFragment extends Fragment {

    private static final String KEY_INFO = "info";
    private static final String KEY_SINGLE_FLING = "isSingleFling";
    private static final String KEY_DRAG = "isDrag";

    /** The view showing the image. */
    protected ImageView imageView;

    private IThumbViewInfo beanViewInfo;

    /**
     * Makes a page of the given fragment class for one image.
     */
    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass,
                                                IThumbViewInfo item, boolean singleFling, boolean drag) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INFO, item);
        bundle.putBoolean(KEY_SINGLE_FLING, singleFling);
        bundle.putBoolean(KEY_DRAG, drag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The image this page shows. */
    public IThumbViewInfo getBeanViewInfo() {
        return beanViewInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        // The page is a plain ImageView fitted to the screen, so there is no pinch or double-tap
        // zoom, which the library's page has.
        ImageView image = new ImageView(inflater.getContext());
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        beanViewInfo = bundle.getParcelable(KEY_INFO);
        imageView = findImageView(view);
        if (imageView == null) {
            imageView = new ImageView(view.getContext());
            ((ViewGroup) view).addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this).load(beanViewInfo.getUrl()).into(imageView);

        // A tap on the image closes the preview; a tap beside it only when single fling is on.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        if (bundle.getBoolean(KEY_SINGLE_FLING)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        if (bundle.getBoolean(KEY_DRAG)) {
            final int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() * 8;
            imageView.setOnTouchListener(new View.OnTouchListener() {
                private float downY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            v.setTranslationY(event.getRawY() - downY);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // A drag released more than eight touch slops from where it went down
                            // closes the preview at once, and a shorter one snaps back. There is
                            // no exit animation back to the thumbnail as in the library.
                            if (Math.abs(event.getRawY() - downY) > slop) {
                                getActivity().finish();
                                return true;
                            }
                            v.setTranslationY(0);
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
