/*
 * Stand-in for me.yokeyword.fragmentation.SupportFragment (the Fragmentation library, which no
 * registry serves), written only from this app's calls: a page stack over the support-28
 * FragmentManager. Every page is added with its class name as tag and back-stack name, so the
 * stack is the FragmentManager's own back stack and survives recreation. A start runs with the
 * next main-loop message, as a plain commit does; the other operations take effect before they
 * return.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class SupportFragment extends Fragment {

    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;

    // Kept in the started fragment's arguments, so a pending result outlives recreation.
    private static final String KEY_REQUEST_CODE = "fragmentation:requestCode";
    private static final String KEY_STARTER_TAG = "fragmentation:starterTag";
    private static final String KEY_RESULT_CODE = "fragmentation:resultCode";
    private static final String KEY_RESULT_DATA = "fragmentation:resultData";

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /** Pushes {@code to} over the top page of this fragment's own stack, in this fragment's container. */
    public void start(SupportFragment to) {
        FragmentManager fm = getFragmentManager();
        SupportFragment top = topOf(fm);
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (top != null) {
            ft.hide(top);
        }
        ft.add(getId(), to, tag).addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public void startForResult(SupportFragment to, int requestCode) {
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_STARTER_TAG, getTag());
        start(to);
    }

    /** Kept until this fragment is popped, then handed to its starter's onFragmentResult. */
    public void setFragmentResult(int resultCode, Bundle data) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE)) {
            return;
        }
        args.putInt(KEY_RESULT_CODE, resultCode);
        args.putBundle(KEY_RESULT_DATA, data);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Removes the top page; the root page is never popped. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            popStack(fm, null, 0);
        }
    }

    /** Pops every page above the topmost {@code target} page (and that page too if includeTarget). */
    public void popTo(Class<?> target, boolean includeTarget) {
        popStack(getFragmentManager(), target.getName(),
                includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** As popTo, in this fragment's child stack; nothing happens when no such child is there. */
    public void popToChild(Class<?> target, boolean includeTarget) {
        popStack(getChildFragmentManager(), target.getName(),
                includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public SupportFragment getTopFragment() {
        return topOf(getFragmentManager());
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> cls) {
        return find(getChildFragmentManager(), cls);
    }

    /** Adds the root of this fragment's child stack (it counts as one back-stack entry). */
    public void loadRootFragment(int containerId, SupportFragment root) {
        loadRoot(getChildFragmentManager(), containerId, root);
    }

    /** Adds all children (no back-stack entries); only fs[showPosition] is shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fs) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fs.length; i++) {
            ft.add(containerId, fs[i], fs[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(fs[i]);
            }
        }
        commit(fm, ft);
    }

    /** Shows one child and hides another; with no child to hide, every other child is hidden. */
    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        if (show == null || show == hide) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            ft.hide(hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f instanceof SupportFragment) {
                    ft.hide(f);
                }
            }
        }
        commit(fm, ft);
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = getView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Back press: true means handled here, so nothing else happens. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The shown child page is asked first, then this fragment's child stack is popped, then this fragment. */
    boolean dispatchBackPressed() {
        FragmentManager child = getChildFragmentManager();
        SupportFragment top = topOf(child);
        if (top != null && top.dispatchBackPressed()) {
            return true;
        }
        if (child.getBackStackEntryCount() > 1) {
            popStack(child, null, 0);
            return true;
        }
        return onBackPressedSupport();
    }

    // ---- stack helpers shared with SupportActivity ----

    /** The last added page of that manager that is shown (pager pages: the current one). */
    static SupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getClass() == cls) {
                return cls.cast(f);
            }
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment root) {
        String tag = root.getClass().getName();
        commit(fm, fm.beginTransaction().add(containerId, root, tag).addToBackStack(tag));
    }

    /** Commits and runs the transaction at once. */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException running) {
            // Called from inside this manager's own run (a lifecycle callback): the transaction
            // is queued and that run executes it before it ends.
        }
    }

    /**
     * Pops the top entry (name null) or down to the named entry at once, then hands each popped
     * page's result to the page that started it.
     */
    static boolean popStack(FragmentManager fm, String name, int flags) {
        if (fm.isStateSaved()) {
            return false;
        }
        List<Fragment> before = fm.getFragments();
        boolean popped = name == null ? fm.popBackStackImmediate() : fm.popBackStackImmediate(name, flags);
        if (popped) {
            for (int i = before.size() - 1; i >= 0; i--) {
                Fragment f = before.get(i);
                if (f instanceof SupportFragment && !f.isAdded()) {
                    ((SupportFragment) f).deliverResult(fm);
                }
            }
        }
        return popped;
    }

    private void deliverResult(FragmentManager fm) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE)) {
            return;
        }
        int requestCode = args.getInt(KEY_REQUEST_CODE);
        int resultCode = args.getInt(KEY_RESULT_CODE, RESULT_CANCELED);
        Bundle data = args.getBundle(KEY_RESULT_DATA);
        String starterTag = args.getString(KEY_STARTER_TAG);
        args.remove(KEY_REQUEST_CODE);
        Fragment starter = starterTag == null ? null : fm.findFragmentByTag(starterTag);
        if (starter instanceof SupportFragment) {
            ((SupportFragment) starter).onFragmentResult(requestCode, resultCode, data);
        }
    }
}
