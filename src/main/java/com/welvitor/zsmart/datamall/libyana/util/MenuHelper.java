/*
 * Static navigation helpers that drive the fragment host held in the static field
 * MainActivity.mMainFragment. Each go method either returns to MainFragment and selects a
 * bottom-bar tab, or opens one screen fragment through startBrotherFragment. Most screen methods
 * first ask AppContext whether the session is a guest login; for a guest they show the login
 * dialog through startPrepare and do not navigate. Before opening a screen they compare the
 * current top fragment's class with the target, so repeating a call while that screen is on top
 * does nothing. processSchemeUrl maps a deep-link URI host onto these methods or onto the login,
 * logout and forgot-password activities, and every path reads mMainFragment, so it must be set and
 * attached before any call.
 */
package com.welvitor.zsmart.datamall.libyana.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.ForgotPwdActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginWaitingActivity;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.MainFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.account_balance.AccountBalanceFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.all_services.AllServicesFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.balance_transfer.BalanceTransferFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history.CDRsHistoryFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history.CdrsHistoryLoginFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.change_password.ChangePasswordFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan.CreditLoanFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan.EmergencyCreditLoanFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.daliy_bouns.DailyBoundsFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.daliy_bouns.DailyBoundsHistoryFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.data_gift.DataGiftingFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.offer_history.OfferHistoryFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.package_and_add_ons.PackageAndAddOnsFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.MyAnswerFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.QuestionnaireFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.QuestionnaireGameDetailFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.QuestionnaireGameFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.WinnerListFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.reserve_a_number.ReserveANumberFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge.RechargeSuccessFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge.VcRechargeFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge.VcRechargeHistoryFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.MyProfileFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.VoluntarySuspendFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.about.AboutFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.about.ShareFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bill.MyBillFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bundle_numbers.MyBundledNumbersFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.puk_retrieval.PUKRetrievalFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.vc_pin_retrieval.VCPINRetrievalFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.support.BubbleChatFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.support.nearest.NearestFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.support.offical_email.OfficialEmailFragment;

/**
 * Holds no state of its own; every method reads MainActivity.mMainFragment at call time and acts
 * on whatever host it points to then.
 */
public class MenuHelper {
    /**
     * Guest fallback shared by the gated methods: casts the host fragment's activity to
     * MainActivity and shows its login dialog. It throws if mMainFragment is null or detached, or
     * if its activity is of another type.
     */
    private static void startPrepare() {
        ((MainActivity) MainActivity.mMainFragment.getActivity()).showLogInDialog();
    }

    /**
     * Returns to MainFragment, then selects bottom-bar index 2. goHomeTab runs exactly the same
     * two steps, and the home deep link calls this one.
     */
    public static void goHome() {
        // The pop runs before the tab switch, so any screens opened through startBrotherFragment
        // are dealt with before the tab changes.
        MainActivity.mMainFragment.popTo(MainFragment.class, false);
        MainActivity.mMainFragment.mBottomBar.selectTab(2);
    }

    public static void goHomeTab() {
        MainActivity.mMainFragment.popTo(MainFragment.class, false);
        MainActivity.mMainFragment.mBottomBar.selectTab(2);
    }

    /**
     * Index 1 here, against 2 for home and 0 for the my tab, which is the mapping that the
     * support, home and my deep links rely on.
     */
    public static void goSupportTab() {
        MainActivity.mMainFragment.popTo(MainFragment.class, false);
        MainActivity.mMainFragment.mBottomBar.selectTab(1);
    }

    /**
     * Index 0 selects the my tab; the pop runs first, as in the other tab helpers.
     */
    public static void goMyTab() {
        MainActivity.mMainFragment.popTo(MainFragment.class, false);
        MainActivity.mMainFragment.mBottomBar.selectTab(0);
    }

    /**
     * This is the pattern for the gated screen methods below. A guest gets the login dialog and no
     * navigation, and a logged-in user gets MyProfileFragment unless one is already the top
     * fragment, in which case the call is a no-op.
     */
    public static void goMyProfile() {
        // The guest check comes first, so a guest is sent to login even when the target screen is
        // already on top.
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        // instanceof compares the class, not the instance: any MyProfileFragment on top blocks a
        // new one, while one that is not on top does not.
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof MyProfileFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(MyProfileFragment.newInstance());
        }
    }

    /**
     * Target of the account_balance deep link; it follows the same guest gate and top-fragment
     * check as goMyProfile.
     */
    public static void goAccountBalance() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof AccountBalanceFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(AccountBalanceFragment.newInstance());
        }
    }

    /**
     * Passes a fresh empty Bundle, so newInstance never gets null here; the vc_recharge deep link
     * uses this overload.
     */
    public static void goVCRecharge() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof VcRechargeFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(VcRechargeFragment.newInstance(new Bundle()));
        }
    }

    /**
     * Same gate and check, but forwards the caller's bundle unchanged, null included. When a
     * VcRechargeFragment is already on top, the bundle is ignored.
     */
    public static void goVCRecharge(Bundle bundle) {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof VcRechargeFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(VcRechargeFragment.newInstance(bundle));
        }
    }

    public static void goRechargeHistory() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof VcRechargeHistoryFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(VcRechargeHistoryFragment.newInstance());
        }
    }

    public static void goBalanceTransfer() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof BalanceTransferFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(BalanceTransferFragment.newInstance());
        }
    }

    public static void goMyBill() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof MyBillFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(MyBillFragment.newInstance());
        }
    }

    public static void goDataGifting() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof DataGiftingFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(DataGiftingFragment.newInstance());
        }
    }

    public static void goPackageAndAddOns() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof PackageAndAddOnsFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(PackageAndAddOnsFragment.newInstance());
        }
    }

    /**
     * Opens the call-record history with the caller's bundle. When the CDR login screen is on top,
     * it is popped first.
     */
    public static void goCDRsHistory(Bundle bundle) {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        // The pop runs before the duplicate check, so the check then tests whatever getTopFragment
        // returns once the login screen is gone.
        if (MainActivity.mMainFragment.getTopFragment() instanceof CdrsHistoryLoginFragment) {
            MainActivity.mMainFragment.pop();
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof CDRsHistoryFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(CDRsHistoryFragment.newInstance(bundle));
        }
    }

    /**
     * The cdrs_history deep link lands here on the login screen, not directly on
     * CDRsHistoryFragment; goCDRsHistory later pops this screen.
     */
    public static void goCdrsHistoryLogin() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof CdrsHistoryLoginFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(CdrsHistoryLoginFragment.newInstance());
        }
    }

    public static void goVoluntarySuspend() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof VoluntarySuspendFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(VoluntarySuspendFragment.newInstance());
        }
    }

    public static void goCreditLoan() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof CreditLoanFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(CreditLoanFragment.newInstance());
        }
    }

    public static void goEmergencyCreditLoan() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof EmergencyCreditLoanFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(EmergencyCreditLoanFragment.newInstance());
        }
    }

    public static void goPUKRetrieval() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof PUKRetrievalFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(PUKRetrievalFragment.newInstance());
        }
    }

    public static void goVCPINRetrieval() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof VCPINRetrievalFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(VCPINRetrievalFragment.newInstance());
        }
    }

    public static void goMyBundledNumbers() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof MyBundledNumbersFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(MyBundledNumbersFragment.newInstance());
        }
    }

    /**
     * There is no guest check here. Guests can open this screen, as they can with goOfficialEmail,
     * goAbout, goAboutShare, goRechargeSuccess and goBubbleChat.
     */
    public static void goAllServices() {
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof AllServicesFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(AllServicesFragment.newInstance());
        }
    }

    public static void goOfferHistory() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof OfferHistoryFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(OfferHistoryFragment.newInstance());
        }
    }

    public static void goChangePassword() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof ChangePasswordFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(ChangePasswordFragment.newInstance());
        }
    }

    public static void goReserveANumber() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof ReserveANumberFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(ReserveANumberFragment.newInstance());
        }
    }

    public static void goDailyBounds() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof DailyBoundsFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(DailyBoundsFragment.newInstance());
        }
    }

    public static void goDailyBoundsHistory() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof DailyBoundsHistoryFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(DailyBoundsHistoryFragment.newInstance());
        }
    }

    /**
     * Target of the business-hall deep link; it is gated for guests, unlike the official-email
     * support screen below.
     */
    public static void goNearest() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof NearestFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(NearestFragment.newInstance());
        }
    }

    /**
     * Ungated. The bundle goes straight to OfficialEmailFragment.newInstance and is ignored when
     * that screen is already on top.
     */
    public static void goOfficialEmail(Bundle bundle) {
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof OfficialEmailFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(OfficialEmailFragment.newInstance(bundle));
        }
    }

    public static void goQuestionnaireGame() {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof QuestionnaireGameFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(QuestionnaireGameFragment.newInstance());
        }
    }

    /**
     * The questionnaire detail, questionnaire, answer and winner-list helpers share one shape: the
     * guest gate, then opening with the caller's bundle unless a fragment of the same class is on
     * top.
     */
    public static void goQuestionnaireGameDetail(Bundle bundle) {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof QuestionnaireGameDetailFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(QuestionnaireGameDetailFragment.newInstance(bundle));
        }
    }

    public static void goQuestionnaire(Bundle bundle) {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof QuestionnaireFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(QuestionnaireFragment.newInstance(bundle));
        }
    }

    public static void goMyAnswer(Bundle bundle) {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof MyAnswerFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(MyAnswerFragment.newInstance(bundle));
        }
    }

    public static void goWinnerList(Bundle bundle) {
        if (AppContext.getInstance().isGuestLogin()) {
            startPrepare();
            return;
        }
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof WinnerListFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(WinnerListFragment.newInstance(bundle));
        }
    }

    /**
     * Ungated, like goAboutShare below, so the about pages open for guests too.
     */
    public static void goAbout() {
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof AboutFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(AboutFragment.newInstance());
        }
    }

    public static void goAboutShare() {
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof ShareFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(ShareFragment.newInstance());
        }
    }

    /**
     * Ungated. It opens for guests as well as logged-in users and forwards the bundle as given.
     */
    public static void goRechargeSuccess(Bundle bundle) {
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof RechargeSuccessFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(RechargeSuccessFragment.newInstance(bundle));
        }
    }

    /**
     * Ungated. The bundle is passed unchanged, and a chat screen already on top keeps the call
     * from opening another.
     */
    public static void goBubbleChat(Bundle bundle) {
        if (!(MainActivity.mMainFragment.getTopFragment() instanceof BubbleChatFragment)) {
            MainActivity.mMainFragment.startBrotherFragment(BubbleChatFragment.newInstance(bundle));
        }
    }

    /**
     * Handles a scheme deep link, dispatching on the URI host as the action.
     *
     * @param uri
     */
    public static void processSchemeUrl(Uri uri) {
        // Only the host selects the action. The path and query of the URI are never read, so no
        // data from the link reaches the target screen.
        String action = uri.getHost();
        // A URI without a host, such as an opaque one, returns without doing anything.
        if (action == null) {
            return;
        }
        // Hosts are compared exactly, and their spelling mixes underscores and hyphens
        // (account_balance versus my-bills); a host with no case falls through without action. For
        // example, a URI whose host is vc_recharge calls goVCRecharge(), which shows the login
        // dialog for a guest and otherwise opens VcRechargeFragment with an empty Bundle.
        switch (action) {
            case "support":
                goSupportTab();
                break;
            case "home":
                goHome();
                break;
            case "my":
                goMyTab();
                break;
            case "account_balance":
                goAccountBalance();
                break;
            case "vc_recharge":
                goVCRecharge();
                break;
            case "package_and_add_ons":
                goPackageAndAddOns();
                break;
            case "balance_transfer":
                goBalanceTransfer();
                break;
            case "voluntary_suspend":
                goVoluntarySuspend();
                break;
            case "credit_loan":
                goCreditLoan();
                break;
            case "emergency_credit_loan":
                goEmergencyCreditLoan();
                break;
            case "number_reservation":
                goReserveANumber();
                break;
            // cdrs_history opens the CDR login screen, not the history itself.
            case "cdrs_history":
                goCdrsHistoryLogin();
                break;
            case "recharge_history":
                goRechargeHistory();
                break;
            case "my-bills":
                goMyBill();
                break;
            case "data-gifting":
                goDataGifting();
                break;
            case "offer_history":
                goOfferHistory();
                break;
            case "all_services":
                goAllServices();
                break;
            case "change-password":
                goChangePassword();
                break;
            case "daily-bouns":
                goDailyBounds();
                break;
            case "daily-bouns-history":
                goDailyBoundsHistory();
                break;
            // business-hall is routed to goNearest.
            case "business-hall":
                goNearest();
                break;
            case "logout":
                // Unlike the navigation cases, logout, login and forgot-password check that the
                // host fragment exists and has an activity, because they need that activity for a
                // dialog or an Intent. If either is missing, the link is ignored.
                if (MainActivity.mMainFragment == null ||
                        MainActivity.mMainFragment.getActivity() == null) {
                    return;
                }
                // Nothing happens until the positive button is pressed. No other button is set, so
                // closing the dialog any other way leaves the session as it is.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MainActivity.mMainFragment.getActivity());
                builder.setMessage(R.string.are_you_sure_logout);
                builder.setTitle(R.string.logout_info);
                builder.setPositiveButton(MainActivity.mMainFragment.getActivity().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The session is cleared first, then LoginWaitingActivity is
                                // started, and the current activity is finished last so it does
                                // not remain behind the new one.
                                AppContext.getInstance().Logout();
                                MainActivity.mMainFragment.getActivity().startActivity(new Intent(MainActivity.mMainFragment.getActivity(), LoginWaitingActivity.class));
                                MainActivity.mMainFragment.getActivity().finish();
                            }
                        });
                builder.show();
                break;
            case "login":
                if (MainActivity.mMainFragment == null ||
                        MainActivity.mMainFragment.getActivity() == null) {
                    return;
                }
                // Starts LoginActivity and finishes the current activity, but unlike logout it
                // does not call AppContext Logout.
                MainActivity.mMainFragment.getActivity().startActivity(new Intent(MainActivity.mMainFragment.getActivity(), LoginActivity.class));
                MainActivity.mMainFragment.getActivity().finish();
                break;
            case "forgot-password":
                if (MainActivity.mMainFragment == null ||
                        MainActivity.mMainFragment.getActivity() == null) {
                    return;
                }
                // Same start-then-finish pattern as login, targeting ForgotPwdActivity.
                MainActivity.mMainFragment.getActivity().startActivity(new Intent(MainActivity.mMainFragment.getActivity(), ForgotPwdActivity.class));
                MainActivity.mMainFragment.getActivity().finish();
                break;
            case "borrow_one_lyd":
                break;
        }
    }
}
