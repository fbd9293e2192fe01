// Stand-in for ExoPlayer's player view: a plain FrameLayout that keeps the player and settings it
// is given and draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import z3.q_2;

public class StyledPlayerView extends FrameLayout {

    private q_2 player;
    private boolean useController = true;
    private int resizeMode;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(q_2 player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
