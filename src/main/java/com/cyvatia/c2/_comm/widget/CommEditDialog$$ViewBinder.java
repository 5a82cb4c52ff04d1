/*
 * Attaches CommEditDialog's title, content and two button views. bind finds each view by resource
 * id in the source view and casts it to the declared field type, and unbind sets those four fields
 * back to null.
 */
package com.cyvatia.c2._comm.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class CommEditDialog$$ViewBinder<T extends CommEditDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id, or a view of the wrong type, makes the lookup fail with the field name in
        // the message.
        view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
        target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
        view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tvDialogContent'");
        target.tvDialogContent = finder.castView(view, R.id.tv_dialog_content, "field 'tvDialogContent'");
        view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'");
        target.tvLeftBtn = finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
        view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
        target.tvRightBtn = finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
    }

    @Override public void unbind(T target) {
        target.tvDialogTitle = null;
        target.tvDialogContent = null;
        target.tvLeftBtn = null;
        target.tvRightBtn = null;
    }
}
