/*
 * Removes the first content row whose packageName equals the key from the owner's adapter and
 * refreshes the list. It does nothing if the adapter or its content map is null or if no row
 * matches.
 */
package com.ue.newhilldash.huawei.ui;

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
            for (int i : owner.adapter.getContentItems().keySet()) {
                if (key.equals(owner.adapter.getContentItems().get(i).packageName)) {
                    owner.adapter.removeItem(i);
                    owner.adapter.notifyDataSetChanged();
                    // The break is required because removeItem replaces the content map being
                    // iterated.
                    break;
                }
            }
        }
    }
}
