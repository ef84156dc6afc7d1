/*
 * Holds a single poll option id, read and written through getPollOptionId and setPollOptionId.
 */
package com.jaldezo.huaren.bean.v2;

public class OptionBean {

    private int PollOptionId;

    public int getPollOptionId() {
        return PollOptionId;
    }

    public void setPollOptionId(int pollOptionId) {
        PollOptionId = pollOptionId;
    }
}
