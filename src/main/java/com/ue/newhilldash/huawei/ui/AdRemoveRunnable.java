package com.ue.newhilldash.huawei.ui;

import com.eltavel.game.AppItem;

class AdRemoveRunnable implements Runnable {
    final MessageFrameLayout owner;
    final String key;

    AdRemoveRunnable(MessageFrameLayout owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        if (owner.adapter != null && owner.adapter.getContentItems() != null) {
            for (Object obj : owner.adapter.getContentItems().keySet()) {
                int i = (int) obj;
                if (key.equals(((AppItem) owner.adapter.getContentItems().get(i)).packageName)) {
                    owner.adapter.removeItem(i);
                    owner.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
