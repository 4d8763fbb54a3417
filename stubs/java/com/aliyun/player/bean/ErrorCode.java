// Stand-in for the Aliyun player SDK (com.aliyun.player.bean.ErrorCode): the error kinds the project checks
// or the stand-in player reports. The numbers are this stand-in's own.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(1),
    ERROR_DATASOURCE_EMPTY(2),
    ERROR_SERVER_POP_TOKEN_EXPIRED(3);

    private final int value;

    ErrorCode(int value) { this.value = value; }

    public int getValue() { return value; }
}
