/*
 * Binds the official email form into OfficialEmailFragment's fields: the title, the name, address,
 * phone and subject inputs, the message field and the send button. A debouncing click listener is
 * attached to the send button, the left menu icon and the right menu icon. Each listener calls the
 * fragment's single onViewClicked, which tells them apart by view id. reset sets the seven bound
 * fields back to null so no views outlive the fragment's view.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support.offical_email;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class OfficialEmailFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.support.offical_email.OfficialEmailFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.mainToobarTitle = (TextView) finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = (View) finder.findRequiredView(source, R.id.email_name_et, "field 'emailNameEt'");
        target.emailNameEt = (EditText) finder.castView(view, R.id.email_name_et, "field 'emailNameEt'");
        view = (View) finder.findRequiredView(source, R.id.email_address_et, "field 'emailAddressEt'");
        target.emailAddressEt = (EditText) finder.castView(view, R.id.email_address_et, "field 'emailAddressEt'");
        view = (View) finder.findRequiredView(source, R.id.email_phone_et, "field 'emailPhoneEt'");
        target.emailPhoneEt = (EditText) finder.castView(view, R.id.email_phone_et, "field 'emailPhoneEt'");
        view = (View) finder.findRequiredView(source, R.id.email_subject_et, "field 'emailSubjectEt'");
        target.emailSubjectEt = (EditText) finder.castView(view, R.id.email_subject_et, "field 'emailSubjectEt'");
        view = (View) finder.findRequiredView(source, R.id.email_content, "field 'emailContent'");
        target.emailContent = (TextView) finder.castView(view, R.id.email_content, "field 'emailContent'");
        // The send button is both stored as a field and wired as a click source, which is why its
        // description names both.
        view = (View) finder.findRequiredView(source, R.id.send_msg_btn, "field 'sendMsgBtn' and method 'onViewClicked'");
        target.sendMsgBtn = (TextView) finder.castView(view, R.id.send_msg_btn, "field 'sendMsgBtn'");
        // The debouncing listener stops a rapid double tap from sending the form twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // Both menu icons are looked up only to attach listeners and are never stored, so reset
        // has nothing to clear for them. They must still be present in the layout, or
        // findRequiredView throws.
        view = (View) finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
    }

    /**
     * Clears only the fields; listeners stay attached to their views.
     */
    @Override
    public void reset(T target) {
        target.mainToobarTitle = null;
        target.emailNameEt = null;
        target.emailAddressEt = null;
        target.emailPhoneEt = null;
        target.emailSubjectEt = null;
        target.emailContent = null;
        target.sendMsgBtn = null;
    }
}
