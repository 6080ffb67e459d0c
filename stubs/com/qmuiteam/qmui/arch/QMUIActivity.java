/*
 * Stand-in for the activity base of QMUI's arch module (com.qmuiteam:arch), which no registry
 * here serves: a plain AppCompatActivity.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Here this is a plain AppCompatActivity. QMUI's QMUIActivity adds swipe-back.
 */
public class QMUIActivity extends AppCompatActivity {
}
