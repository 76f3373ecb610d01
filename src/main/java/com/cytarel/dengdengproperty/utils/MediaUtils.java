package com.cytarel.dengdengproperty.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;

import cn.itsite.abase.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * Plays one key sound at a time in a dialog titled with the door name.
 */
public class MediaUtils {
    private static MediaPlayer mMediaPlayer;
    private static AlertDialog mDialog;

    /**
     * path is a URL, or with isLocal a cached key file, which is deleted once it has played.
     */
    public static void playMedia(Context context, final String path, final boolean isLocal, String title) {
        stopMedia();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (isLocal) {
                new File(path).delete();
            }
            stopMedia();
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.showToast(context, "播放失败");
            stopMedia();
            return true;
        });
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            ToastUtils.showToast(context, "播放失败");
            stopMedia();
            return;
        }
        // Closing the dialog stops the sound. The dismissal comes later, so an older dialog must
        // not stop a newer sound.
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("正在播放，请将手机靠近门禁")
                .setNegativeButton("关闭", null)
                .setOnDismissListener(dialog -> {
                    if (dialog == mDialog) {
                        stopMedia();
                    }
                })
                .show();
    }

    public static void stopMedia() {
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
        if (mDialog != null) {
            AlertDialog dialog = mDialog;
            mDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
