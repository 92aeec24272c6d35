/*
 * Wraps activity_main in a ToolbarHelper layout titled with title_article and puts an
 * ArticleListFragment into fragment_container.
 */
package com.selmevia.gxcf.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selmevia.gxcf.R;
import com.selmevia.gxcf.utils.ToolbarHelper;

/**
 * 启动页: the title bar over the article list
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, R.layout.activity_main, false);
        toolbarHelper.mTitleNameText.setText(R.string.title_article);
        setContentView(toolbarHelper.getContentView());
        // Only on first creation: after a restore the fragment manager re-adds the saved fragment,
        // and adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ArticleListFragment())
                    .commit();
        }
    }
}
