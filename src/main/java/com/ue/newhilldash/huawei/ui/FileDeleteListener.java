/*
 * Download-row callback: it casts the acted-on view's tag to a File, so that tag must hold a File,
 * and passes it with the view's context to DisplayUtil.deleteFile.
 */
package com.ue.newhilldash.huawei.ui;

import android.view.View;

import com.eltavel.game.DisplayUtil;

import java.io.File;

class FileDeleteListener implements ActionCallback {

    final AdListAdapter adapter;

    FileDeleteListener(AdListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAction(View v) {
        File downloadFile = (File) v.getTag();
        DisplayUtil.deleteFile(v.getContext(), downloadFile);
    }

}
