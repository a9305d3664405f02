/*
 * Shows one preview image on top of BasePhotoFragment. A long press on imageView opens a
 * full-width dialog at the bottom with save and cancel buttons. Save starts a worker thread that
 * loads info's URL through Glide as a 500 by 500 centre-cropped bitmap, waits for it, and passes
 * it to SaveImageUtils.saveImageToGallerys. The dialog closes at once without waiting for the
 * save. info is set in onViewCreated and later read from that thread, and the dialog field is
 * replaced on every long press.
 */
package com.lorlerio.huishou.mainpage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.previewlibrary.view.BasePhotoFragment;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.utils.UserViewInfo;

import java.util.concurrent.ExecutionException;

/**
 * 图片预览页，长按可保存图片
 */
public class UserFragment extends BasePhotoFragment {

    /**
     * setdialog must assign this before calling initData, because initData finds the buttons
     * through this field.
     */
    private MyDialog dialog;
    /**
     * Read from the download thread for the image URL, so it must be set before any long press.
     */
    private UserViewInfo info;

    public UserFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_image_photo_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs first, before getBeanViewInfo and imageView, which both come from the base class,
        // are used below.
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the preview was opened with UserViewInfo items; any other type throws
        // ClassCastException here.
        info = (UserViewInfo) getBeanViewInfo();
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

               setdialog();

                // Returning false marks the long click as not consumed.
                return false;
            }
        });
    }

    private void setdialog() {

        // A new dialog is built on each long press, so each press gets fresh buttons and
        // listeners.
        dialog = new MyDialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.save_pic_item,null);
        dialog.setContentView(view);
        Window window =dialog.getWindow();
        // Pins the dialog to the bottom, then sets the width to the display's width and applies it
        // with setAttributes, so the sheet spans the screen.
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp= window.getAttributes();
        lp.width = display.getWidth();
        window.setAttributes(lp);
        dialog.show();

        // Wires the buttons of the layout just set as content, so it must come after
        // setContentView.
        initData();

    }

    private void initData() {

        dialog.findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 在子线程中下载图片并保存到相册
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap bitmap = null;
                        try {
                            RequestOptions options = new RequestOptions().centerCrop();
                            // get() blocks until Glide finishes, which is why this runs off the
                            // main thread; into(500,500) asks for a 500 by 500 bitmap, with
                            // centerCrop filling that size by trimming the edges.
                            bitmap = Glide.with(getActivity())
                                    .asBitmap()
                                    .load(info.getUrl())
                                    .apply(options)
                                    .into(500,500)
                                    .get();
                            SaveImageUtils.saveImageToGallerys(getActivity(), bitmap);
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

                // Dismisses right away, while the thread may still be running, so closing the
                // dialog neither waits for nor stops the save.
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.cancle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving; no thread is started on this path.
                dialog.dismiss();
            }
        });

    }


}
