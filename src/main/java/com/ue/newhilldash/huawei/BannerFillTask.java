/*
 * Runnable that checks the slot's state. For a loaded slot it sends show status when the report's
 * endTime is later than its startTime, and request status otherwise. For a slot that is not
 * loaded, it queues a BannerRequestTask on the AdManager executor.
 */
package com.ue.newhilldash.huawei;

class BannerFillTask implements Runnable {

    final BannerAdSlot slot;

    BannerFillTask(BannerAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void run() {
        if (slot.loaded) {
            // Equal times count as not shown, so an endTime equal to startTime sends request
            // status.
            if (slot.reportInfo.endTime > slot.reportInfo.startTime) {
                slot.sendShowStatus(1, slot.reportInfo.reportId);
            } else {
                slot.sendRequestStatus(1, slot.reportInfo.reportId);
            }
        } else {
            AdManager.getInstance(null).getExecutor()
                    .execute(new BannerRequestTask(this));
        }
    }
}
