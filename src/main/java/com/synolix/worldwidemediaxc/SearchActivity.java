/*
 * Activity that sets the activity_search layout. During onCreate it passes a new SearchFragment
 * and the fragment_holder id to the object stored in transaction, then calls f on that object.
 * onResume only defers to the base class.
 */
package com.synolix.worldwidemediaxc;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.a;
import androidx.fragment.app.x;

import com.boxbr.orplayer731S8TD.R;

import base.BaseActivity;
import app.overlay.SearchFragment;

public class SearchActivity extends BaseActivity {

    public FrameLayout fragmentHolder;
    public a transaction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        fragmentHolder = (FrameLayout) findViewById(R.id.fragment_holder);

        x fm = getCompatFragmentManager();
        transaction = new a(fm);
        SearchFragment searchFragment = new SearchFragment();
        transaction.d(R.id.fragment_holder, searchFragment);
        transaction.f();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
