/*
 * Holds a timer delay and a fixed set of message strings, all set once by the constructor and read
 * through getters. The object has no other state and no logic. The strings are returned exactly as
 * given, so no & to § colour conversion happens here, unlike the display name handled in
 * ArmorStandConfig. A maintainer adding a message has to change the field list, the constructor
 * and a getter together.
 */
package me.lorrifen.animatedarmorstands.configs;

public class MessagesConfig {

    /**
     * Stored boxed. A caller that unboxes a null value to an int gets a NullPointerException.
     */
    private final Integer timerDelay;
    /**
     * The message fields keep their upper-case names as they stand. Their values are not checked,
     * so null or empty strings are kept as given.
     */
    private final String PREFIX;
    private final String PERMISSION;
    private final String PLAYER;
    private final String COMMAND_USAGE;
    private final String COMMAND_USAGE_CREATE;
    private final String COMMAND_USAGE_LIST;
    private final String COMMAND_USAGE_FINISH;
    private final String COMMAND_LIST_EMPTY;
    private final String COMMAND_LIST_MSG;
    private final String COMMAND_LIST_STYLE;
    private final String COMMAND_NOT_CREATE;
    private final String COMMAND_ALREADY_CREATE;
    private final String COMMAND_START_CREATE;
    private final String ARMORSTAND_ADD;
    private final String ARMORSTAND_EXIST;

    /**
     * Fifteen of the sixteen parameters are Strings in a fixed order. Passing two of them in
     * swapped positions still compiles and silently mixes up the messages, so callers must follow
     * this exact order.
     */
    public MessagesConfig(Integer timerDelay, String PREFIX, String PERMISSION, String PLAYER, String COMMAND_USAGE, String COMMAND_USAGE_CREATE, String COMMAND_USAGE_LIST,
                          String COMMAND_USAGE_FINISH, String COMMAND_LIST_EMPTY, String COMMAND_LIST_MSG, String COMMAND_LIST_STYLE, String COMMAND_NOT_CREATE,
                          String COMMAND_ALREADY_CREATE, String COMMAND_START_CREATE, String ARMORSTAND_ADD, String ARMORSTAND_EXIST) {
        this.timerDelay = timerDelay;
        this.PREFIX = PREFIX;
        this.PERMISSION = PERMISSION;
        this.PLAYER = PLAYER;
        this.COMMAND_USAGE = COMMAND_USAGE;
        this.COMMAND_USAGE_CREATE = COMMAND_USAGE_CREATE;
        this.COMMAND_USAGE_LIST = COMMAND_USAGE_LIST;
        this.COMMAND_USAGE_FINISH = COMMAND_USAGE_FINISH;
        this.COMMAND_LIST_EMPTY = COMMAND_LIST_EMPTY;
        this.COMMAND_LIST_MSG = COMMAND_LIST_MSG;
        this.COMMAND_LIST_STYLE = COMMAND_LIST_STYLE;
        this.COMMAND_NOT_CREATE = COMMAND_NOT_CREATE;
        this.COMMAND_ALREADY_CREATE = COMMAND_ALREADY_CREATE;
        this.COMMAND_START_CREATE = COMMAND_START_CREATE;
        this.ARMORSTAND_ADD = ARMORSTAND_ADD;
        this.ARMORSTAND_EXIST = ARMORSTAND_EXIST;
    }

    /**
     * Returns the boxed value without a default, so a missing delay reaches the caller as null.
     */
    public Integer getTimerDelay() {
        return timerDelay;
    }

    /**
     * Each getter below returns its string unchanged, with no prefixing or formatting applied.
     */
    public String getPREFIX() {
        return PREFIX;
    }

    public String getPERMISSION() {
        return PERMISSION;
    }

    public String getPLAYER() {
        return PLAYER;
    }

    public String getCOMMAND_USAGE() {
        return COMMAND_USAGE;
    }

    public String getCOMMAND_USAGE_CREATE() {
        return COMMAND_USAGE_CREATE;
    }

    public String getCOMMAND_USAGE_LIST() {
        return COMMAND_USAGE_LIST;
    }

    public String getCOMMAND_USAGE_FINISH() {
        return COMMAND_USAGE_FINISH;
    }

    public String getCOMMAND_LIST_EMPTY() {
        return COMMAND_LIST_EMPTY;
    }

    public String getCOMMAND_LIST_MSG() {
        return COMMAND_LIST_MSG;
    }

    public String getCOMMAND_LIST_STYLE() {
        return COMMAND_LIST_STYLE;
    }

    public String getCOMMAND_NOT_CREATE() {
        return COMMAND_NOT_CREATE;
    }

    public String getCOMMAND_ALREADY_CREATE() {
        return COMMAND_ALREADY_CREATE;
    }

    public String getCOMMAND_START_CREATE() {
        return COMMAND_START_CREATE;
    }

    public String getARMORSTAND_ADD() {
        return ARMORSTAND_ADD;
    }

    public String getARMORSTAND_EXIST() {
        return ARMORSTAND_EXIST;
    }

}
