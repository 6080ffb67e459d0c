/*
 * Stand-in for Anko's AnkoInternals, which no registry here serves: starts an activity with each
 * pair as an extra.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public class AnkoInternals {

    public static void internalStartActivity(Context context, Class<? extends Activity> activity,
                                             Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value instanceof String) {
                intent.putExtra(param.getFirst(), (String) value);
            } else {
                // Anko picks a typed putExtra. Here every non-String value goes in as
                // Serializable.
                intent.putExtra(param.getFirst(), (Serializable) value);
            }
        }
        context.startActivity(intent);
    }
}
