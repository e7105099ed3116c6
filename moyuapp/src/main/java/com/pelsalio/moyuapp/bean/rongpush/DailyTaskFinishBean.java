/*
 * Plain holder of four public string fields: a task id, two titles and a coin value.
 */
package com.pelsalio.moyuapp.bean.rongpush;

public class DailyTaskFinishBean {

    public String task_id;
    public String sub_title;
    public String title;
    public String coin;

}
