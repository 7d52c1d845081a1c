/*
 * Holds one learning entry as plain values: a text time, integer start and end times and an
 * earning text, each read and replaced through its own getter and setter, with no link enforced
 * between them.
 */
package com.gardador.yonomy.pojo;

public class PojoVariableLearning {

    /**
     * Strings start empty and ints at zero, so reads made before any setter return those defaults
     * rather than null; the setters store whatever they are given, null included.
     */
    private String time = "";
    private int startTime = 0;
    private int endTime = 0;
    private String earning = "";

    public String getEarning() {
        return earning;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
