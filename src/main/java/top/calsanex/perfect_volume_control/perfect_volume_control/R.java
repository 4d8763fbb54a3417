package top.calsanex.perfect_volume_control.perfect_volume_control;

public final class R { private R() {}; }
