/*
 * Walks the questionnaire-game screens reached from the home tile and checks them against the
 * games seeded in CarrierServer. setUp signs in as 921234567 and taps
 * questionnaire_game_container, so every test starts on the game list. Item 1 of id_indicator
 * switches to the finished game's tab, and the default tab holds the open quiz. The answering test
 * also reads the recorded answer back from server.state().games.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import standin.device.Device;
import standin.server.CarrierServer;
import standin.server.State;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Questionnaire games, from the home tile, as 921234567 (subsId 10001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi") // on the default 320x470dp screen the winner-list link lies under the bottom button
public class QuestionnaireGameTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
        // Every test expects to start on the game list, so this tap must come after signedIn.
        device.command("tap questionnaire_game_container");
    }

    /** The History tab lists the finished game; its detail shows theme, winners and every reply. */
    @Test
    public void opensAFinishedGameWithItsWinnersAndReplies() {
        // Item 1 of the indicator is the History tab; without this step, game_join_it_btn opens
        // the open quiz instead.
        device.command("item id_indicator 1");
        device.command("tap game_join_it_btn");

        assertEquals("Spring quiz", text(device, "survey_name_tv"));
        // The expected text is built from the resource with "3", so the check follows the current
        // locale's wording.
        assertEquals(device.top().getString(R.string.the_winners_list_total, "3"), text(device, "winner_total_tv"));
        assertEquals("3", text(device, "all_replies_count_tv"));
        // getChildCount counts only the rows that are laid out, so all three replies must fit on
        // the configured screen.
        assertEquals(3, ((ListView) device.view("all_replies_lv")).getChildCount());
        assertEquals(device.top().getString(R.string.view_my_answers), text(device, "questionnaire_survey_btn"));
    }

    /** Answering the open "Summer quiz"; an unanswered question is refused first. */
    @Test
    public void answeringAQuizRecordsTheChoiceAndTurnsJoinIntoMyAnswers() {
        device.command("tap game_join_it_btn");
        // The same button reads join_it before answering and view_my_answers afterwards, which is
        // how the test detects the change of state.
        assertEquals(device.top().getString(R.string.join_it), text(device, "questionnaire_survey_btn"));
        device.command("tap questionnaire_survey_btn");

        // Submitting with nothing chosen must give the please_select_answer toast before any
        // answer is sent.
        device.command("tap submit_btn");
        assertEquals(device.top().getString(R.string.please_select_answer), device.toast());

        // Choosing answer 0 of the first question produces the item map checked below: question
        // key "1021" mapped to the single answer id 10211.
        device.command("item answer_lv 0");
        device.command("type comment_et Easy");
        device.command("tap submit_btn");

        assertEquals(device.top().getString(R.string.success), device.toast());
        assertEquals(device.top().getString(R.string.view_my_answers), text(device, "questionnaire_survey_btn"));
        assertEquals("Easy", text(device, "replies_content_tv"));
        // The answer is matched by subscriber id, "10001", rather than by phone number.
        State.Answer mine = server.state().games.get(1).answers.get(0);
        assertEquals("10001", mine.subsId);
        assertEquals(Collections.singletonMap("1021", Arrays.asList(10211)), mine.items);
    }

    /** My answers to the finished game, read-only, with my comment. */
    @Test
    public void reviewsMySubmittedAnswers() {
        device.command("item id_indicator 1");
        device.command("tap game_join_it_btn");
        device.command("tap questionnaire_survey_btn");

        assertEquals("Good questions", text(device, "comment_et"));
        // The comment field of a submitted game is disabled, which keeps the review read-only.
        assertTrue(!device.view("comment_et").isEnabled());
        ListView questions = (ListView) device.view("questionnaire_survey_lv");
        // Each question row holds its own answer_lv, so the checkboxes are looked up inside the
        // first question's row.
        ListView firstAnswers = questions.getChildAt(0).findViewById(R.id.answer_lv);
        assertTrue(((CheckBox) firstAnswers.getChildAt(0).findViewById(R.id.select_btn)).isChecked());
        assertTrue(!((CheckBox) firstAnswers.getChildAt(1).findViewById(R.id.select_btn)).isChecked());
    }

    /** The winner list of the finished game. */
    @Test
    public void listsTheWinnersOfAFinishedGame() {
        device.command("item id_indicator 1");
        device.command("tap game_join_it_btn");
        device.command("tap to_winner_list_ll");

        ListView winners = (ListView) device.view("winner_lv");
        // getCount counts adapter items, unlike getChildCount, so it holds even if some rows are
        // off screen.
        assertEquals(3, winners.getCount());
        assertEquals("Ahmed", ((TextView) winners.getChildAt(0).findViewById(R.id.winner_name_tv)).getText().toString());
        // The winner's number is shown with 218 in front of the nine-digit number.
        assertEquals("218921234567", ((TextView) winners.getChildAt(0).findViewById(R.id.winner_number_tv)).getText().toString());
    }
}
