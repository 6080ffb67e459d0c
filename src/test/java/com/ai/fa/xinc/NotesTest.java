/*
 * Robolectric tests of the note list page and the NoteActivity editor; they read stored rows back
 * through LitePal, newest id first. They start MainActivity via StartTest, click the Notes page's
 * top bar and rows, catch the started intent and build NoteActivity from it. They then drive the
 * editor by filling its two fields and clicking its save icon. Dialogs come from ShadowDialog, and
 * their buttons are found by text with withText.
 */
package com.ai.fa.xinc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.fa.sfive.R;
import com.ai.fa.xinc.activity.MainActivity;
import com.ai.fa.xinc.activity.NoteActivity;
import com.ai.fa.xinc.entity.NoteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * The date a save is expected to stamp, as text in the same yyyy-MM-dd shape the fixtures use.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    /**
     * Rows newest first: ids grow with each insert, so the last saved note comes back at index 0.
     */
    private static List<NoteEntity> stored() {
        return LitePal.order("id desc").find(NoteEntity.class);
    }

    /** The NoteActivity that the main screen started last, set going. */
    private static NoteActivity openedNote(MainActivity main) {
        // The click may post the start, so the looper is idled before the next started intent is
        // taken and checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands NoteActivity the same extras the app sent, such
        // as a note to edit.
        return Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
    }

    /**
     * Acts as a user would: fills both fields, then clicks the save icon inside the note top bar.
     */
    private static void save(Activity note, String title, String content) {
        ((EditText) note.findViewById(R.id.etTitle)).setText(title);
        ((EditText) note.findViewById(R.id.etContent)).setText(content);
        note.findViewById(R.id.noteTopBar).findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
    }

    /**
     * Depth-first search, children in order, for the first TextView whose whole text equals text;
     * it returns null when none matches. For a note row, withText(row, "第二篇") returns its title
     * view.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Built through a controller so the test can pause and resume MainActivity.
     */
    @Test
    public void listShowsNotesNewestFirstAndReloadsOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View page = StartTest.pageView(controller.get(), 1);
        // With no notes, the list hides and the empty tip shows.
        assertEquals(View.GONE, page.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmpty).getVisibility());

        // Saved past the UI, so the page shows them only after it reloads.
        new NoteEntity("第一篇", "", "2026-01-01").save();
        new NoteEntity("第二篇", "", "2026-01-02").save();
        // Pausing and resuming makes the page reload from storage.
        controller.pause().resume();
        page = StartTest.pageView(controller.get(), 1);
        RecyclerView list = page.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tvEmpty).getVisibility());
        // Two rows, with the later save and its higher id on top.
        assertEquals(2, list.getChildCount());
        assertNotNull(withText(list.getChildAt(0), "第二篇"));
        assertNotNull(withText(list.getChildAt(0), "2026-01-02"));
        assertNotNull(withText(list.getChildAt(1), "第一篇"));
    }

    @Test
    public void addButtonOpensEmptyFormThatSavesNewNote() {
        MainActivity main = StartTest.start();
        // The Notes top bar's right icon opens an empty note form.
        StartTest.pageView(main, 1).findViewById(R.id.topbar).findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        NoteActivity note = openedNote(main);
        assertEquals("", ((EditText) note.findViewById(R.id.etTitle)).getText().toString());

        // Surrounding spaces are trimmed from the title, and an empty body is accepted.
        save(note, " 出装 ", "");
        List<NoteEntity> notes = stored();
        assertEquals(1, notes.size());
        assertEquals("出装", notes.get(0).getTitle());
        assertEquals("", notes.get(0).getContent());
        // The stamp is the save's date, and a save closes the editor.
        assertEquals(TODAY, notes.get(0).getTimeString());
        assertTrue(note.isFinishing());
    }

    @Test
    public void emptyTitleShowsTipAndStoresNothing() {
        // Built without extras, so it opens as a new note.
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
        // A title of only spaces counts as empty: a tip dialog shows, nothing is stored and the
        // editor stays open.
        save(note, "  ", "内容");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(withText(tip.getWindow().getDecorView(), "请输入标题"));
        assertTrue(stored().isEmpty());
        assertFalse(note.isFinishing());
    }

    @Test
    public void tappedNoteOpensFilledAndSavesSameRow() {
        // One stored note, so it is the list's only row.
        new NoteEntity("旧标题", "旧内容", "2026-01-01").save();
        MainActivity main = StartTest.start();
        ((RecyclerView) StartTest.pageView(main, 1).findViewById(R.id.list)).getChildAt(0).performClick();
        NoteActivity note = openedNote(main);
        assertEquals("旧标题", ((EditText) note.findViewById(R.id.etTitle)).getText().toString());
        assertEquals("旧内容", ((EditText) note.findViewById(R.id.etContent)).getText().toString());

        // The id before editing; after saving, the single row still carries it, so the edit
        // updated that row rather than adding one, and restamped its date.
        int id = stored().get(0).getId();
        save(note, "新标题", "新内容");
        List<NoteEntity> notes = stored();
        assertEquals(1, notes.size());
        assertEquals(id, notes.get(0).getId());
        assertEquals("新标题", notes.get(0).getTitle());
        assertEquals("新内容", notes.get(0).getContent());
        assertEquals(TODAY, notes.get(0).getTimeString());
    }

    @Test
    public void longPressAsksThenDeletesOnConfirmOnly() {
        new NoteEntity("要删的", "", "2026-01-01").save();
        MainActivity main = StartTest.start();
        View page = StartTest.pageView(main, 1);
        RecyclerView list = page.findViewById(R.id.list);

        // A long press asks first; cancel closes the dialog and keeps the row.
        list.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "确定要删除吗？"));
        withText(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, stored().size());

        list.getChildAt(0).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirm deletes the row, and the page switches to its empty state without a resume.
        withText(dialog.getWindow().getDecorView(), "确认").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
