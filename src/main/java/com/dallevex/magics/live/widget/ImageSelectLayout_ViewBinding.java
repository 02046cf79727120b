/*
 * Wires the five picture-slot views and the five delete-button views of an ImageSelectLayout to
 * its click handlers, finding each view by id under a source view. Each view gets a
 * DebouncingOnClickListener that forwards the clicked view to onImageView1Clicked or
 * onDeleteViewClicked. Each view is also kept in a field so unbind can later detach its listener.
 * The one-argument constructor uses the layout itself as the source, which is what
 * ButterKnife.bind(this) in ImageSelectLayout leads to. unbind may run only once.
 */
package com.dallevex.magics.live.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class ImageSelectLayout_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private ImageSelectLayout target;

    /**
     * Held only so unbind can remove the click listener. The five fields from here hold the
     * picture slots, and the five from view7f0b01d6 hold the delete buttons.
     */
    private View view7f0b01fd;
    private View view7f0b01fe;
    private View view7f0b01ff;
    private View view7f0b0200;
    private View view7f0b0201;
    private View view7f0b01d6;
    private View view7f0b01d7;
    private View view7f0b01d8;
    private View view7f0b01d9;
    private View view7f0b01da;

    public ImageSelectLayout_ViewBinding(ImageSelectLayout target) {
        this(target, target);
    }

    public ImageSelectLayout_ViewBinding(final ImageSelectLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source; the string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_screenshot_1, "method 'onImageView1Clicked'");
        view7f0b01fd = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageView1Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_screenshot_2, "method 'onImageView1Clicked'");
        view7f0b01fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageView1Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_screenshot_3, "method 'onImageView1Clicked'");
        view7f0b01ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageView1Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_screenshot_4, "method 'onImageView1Clicked'");
        view7f0b0200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageView1Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_screenshot_5, "method 'onImageView1Clicked'");
        view7f0b0201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageView1Clicked(p0);
            }
        });
        // All five delete buttons route to the same handler, which tells them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.iv_delete_1, "method 'onDeleteViewClicked'");
        view7f0b01d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_2, "method 'onDeleteViewClicked'");
        view7f0b01d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_3, "method 'onDeleteViewClicked'");
        view7f0b01d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_4, "method 'onDeleteViewClicked'");
        view7f0b01d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_5, "method 'onDeleteViewClicked'");
        view7f0b01da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous listener's reference to target, and nulling
        // the field releases the view.
        view7f0b01fd.setOnClickListener(null);
        view7f0b01fd = null;
        view7f0b01fe.setOnClickListener(null);
        view7f0b01fe = null;
        view7f0b01ff.setOnClickListener(null);
        view7f0b01ff = null;
        view7f0b0200.setOnClickListener(null);
        view7f0b0200 = null;
        view7f0b0201.setOnClickListener(null);
        view7f0b0201 = null;
        view7f0b01d6.setOnClickListener(null);
        view7f0b01d6 = null;
        view7f0b01d7.setOnClickListener(null);
        view7f0b01d7 = null;
        view7f0b01d8.setOnClickListener(null);
        view7f0b01d8 = null;
        view7f0b01d9.setOnClickListener(null);
        view7f0b01d9 = null;
        view7f0b01da.setOnClickListener(null);
        view7f0b01da = null;
    }
}
