package com.welvitor.zsmart.datamall.libyana.base;

/**
 * Base of the home screen. It is the login screens' base (stored language and font, portrait, one
 * wait dialog for the activity and its pages), which sits on the fragment-stack activity.
 */
public abstract class HomeBaseActivity extends LoginBaseActivity {
}
