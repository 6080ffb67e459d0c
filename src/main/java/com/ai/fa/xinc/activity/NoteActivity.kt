/*
 * Edits one note: the top bar gets a title, a back button and a save button, and an existing note
 * passed in the "entity" extra prefills the two text fields. Saving reads both fields, checks the
 * title, then inserts a new record or updates the passed one, and closes the screen. editingNote
 * is the state that links the two steps: null means create mode, non-null means edit mode.
 */
package com.ai.fa.xinc.activity

import android.widget.EditText
import com.ai.fa.sfive.R
import com.ai.fa.xinc.ViewIds
import com.ai.fa.xinc.base.BaseActivity
import com.ai.fa.xinc.entity.NoteEntity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteActivity : BaseActivity() {

    /**
     * Set only in initViews from the intent; it stays null when the screen is opened to write a
     * new note.
     */
    private var editingNote: NoteEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_note
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.noteTopBar)
            .setTitle("笔记")
        findViewById<QMUITopBarLayout>(ViewIds.noteTopBar)
            .addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(ViewIds.noteTopBar)
            .addRightImageButton(R.mipmap.btn_save, R.id.qmui_dialog_edit_right_icon)
            .setOnClickListener { saveNote() }

        // The extra's presence alone selects edit mode; the cast throws if the extra holds a
        // different type.
        if (intent.hasExtra("entity")) {
            editingNote = intent.getSerializableExtra("entity") as NoteEntity
            findViewById<EditText>(ViewIds.etTitle).setText(editingNote!!.title)
            findViewById<EditText>(ViewIds.etContent).setText(editingNote!!.content)
        }

        loadBanner(findViewById(ViewIds.bannerContainer), findViewById(R.id.bannerView2))
    }

    private fun saveNote() {
        val title = findViewById<EditText>(ViewIds.etTitle).text.toString().trim()
        val content = findViewById<EditText>(ViewIds.etContent).text.toString().trim()
        // Only the title is required; content may be empty. A title of "   " trims to "" and shows
        // the tip without saving.
        if (title.isEmpty()) {
            showTipDialog(findViewById<QMUITopBarLayout>(ViewIds.noteTopBar), "请输入标题")
            return
        }
        // The stored timestamp keeps only the day, so saving twice on the same day gives the same
        // string.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        if (editingNote == null) {
            val note = NoteEntity(title, content, dateFormat.format(Date()))
            note.save()
        } else {
            editingNote!!.title = title
            editingNote!!.content = content
            editingNote!!.timeString = dateFormat.format(Date())
            // Updates the row matching the note's id, so edits overwrite the original rather than
            // adding a copy.
            editingNote!!.update(editingNote!!.id.toLong())
        }
        // Reached only after a save, so a rejected title keeps the screen open.
        finish()
    }
}
