/*
 * Declares callbacks for the money, gem and spin reward outcomes and an inactive case.
 */
package com.draveno.zombie.interfaces;

/**
 * 接口：创建实现，封装视频广告接口
 */

public interface InterfaceVideoDialog {
    void videoRewardMoney();
    void videoRewardGem();
    void videoRewardSpin();
    void videoUnActive();
}
