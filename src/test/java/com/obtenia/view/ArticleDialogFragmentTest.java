/*
 * Drives the comment dialog of an article inside a bare FragmentActivity and checks its publish
 * rule. Whitespace-only text reaches no listener and leaves the dialog up, while real text is
 * handed to the listener once and the dialog is removed. The listener is a method reference that
 * appends to a local list, so the list records each publish.
 */
package com.obtenia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.obtenia.webview.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class ArticleDialogFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void blankCommentIsRefusedAndTextIsPublished() {
        FragmentActivity activity = Screens.open(FragmentActivity.class, null);
        // The theme is set before the dialog is shown, so the dialog's layout is inflated under
        // the app style rather than the activity's default one.
        activity.setTheme(R.style.AppTheme);
        ArticleDialogFragment dialog = ArticleDialogFragment.newInstance("文章");
        List<String> published = new ArrayList<>();
        dialog.setOnPublishListener(published::add);
        dialog.show(activity.getSupportFragmentManager(), "comment");
        // show() only queues a fragment transaction; running the pending ones makes getView()
        // non-null for the lookups below.
        activity.getSupportFragmentManager().executePendingTransactions();

        EditText input = dialog.getView().findViewById(R.id.et_article_comment);
        input.setText("   ");
        dialog.getView().findViewById(R.id.tv_publish_comment).performClick();
        assertTrue(published.isEmpty());
        assertTrue(dialog.isAdded());

        input.setText("写得很好");
        dialog.getView().findViewById(R.id.tv_publish_comment).performClick();
        // Dismissal is also a fragment transaction, so it is flushed before isAdded() is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("写得很好", published.get(0));
        assertFalse(dialog.isAdded());
    }
}
