// Stand-in for ActivityRouter's route annotation: the paths an activity answers to, read at run time by Routers.
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for ActivityRouter's route annotation: the paths an activity answers to, read at run time by Routers.
 * A path segment ":name" captures that segment as the extra "name"; names in intParams are put as int extras,
 * all others as String extras.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] stringParams() default {};

    String[] intParams() default {};
}
