// Stand-in for Aria's com.arialyy.annotations.Download: marks a receiver's download callbacks (the checked-in
// $$DownloadListenerProxy forwards to them; no annotation processing here).
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Download {
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskStart { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskRunning { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskComplete { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskFail { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskStop { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskCancel { String[] value() default {}; }
}
