// Stand-in for AndroidPicker's County bean (read from JSON).
package cn.qqtheme.framework.entity;

/**
 * Stand-in for AndroidPicker's County bean (read from JSON).
 */
public class County extends Area {
}
