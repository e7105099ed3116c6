/*
 * Plain holder of four public string fields: a task id, two titles and button text.
 */
package com.pelsalio.moyuapp.bean.rongpush;

public class DailyTaskDoBean {

    public String task_id;
    public String sub_title;
    public String title;
    public String button_text;

}
