/*
 * Stand-in for me.yokeyword.fragmentation.SupportActivity (the Fragmentation library, which no
 * registry serves), written only from this app's calls: the activity holding the root of the page
 * stack (see SupportFragment) and routing Back through it.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return SupportFragment.find(getSupportFragmentManager(), cls);
    }

    /** Adds the root page of the activity's stack (it counts as one back-stack entry). */
    public void loadRootFragment(int containerId, SupportFragment root) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, root);
    }

    /**
     * The top page (and first its shown child pages) may handle Back; otherwise the top page is
     * popped, and with only the root left the activity finishes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = SupportFragment.topOf(fm);
        if (top != null && top.dispatchBackPressed()) {
            return;
        }
        if (fm.getBackStackEntryCount() > 1) {
            SupportFragment.popStack(fm, null, 0);
        } else {
            finish();
        }
    }
}
