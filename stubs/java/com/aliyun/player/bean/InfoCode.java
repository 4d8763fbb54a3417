// Stand-in for the Aliyun player SDK (com.aliyun.player.bean.InfoCode): the info kinds the project reads or
// the stand-in player reports. The numbers are this stand-in's own.
package com.aliyun.player.bean;

public enum InfoCode {
    LoopingStart(0),
    BufferedPosition(1),
    CurrentPosition(2),
    AutoPlayStart(3);

    private final int value;

    InfoCode(int value) { this.value = value; }

    public int getValue() { return value; }
}
