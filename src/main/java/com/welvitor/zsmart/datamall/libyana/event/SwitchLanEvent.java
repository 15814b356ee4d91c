/*
 * Empty class with no state, so only its type can carry meaning.
 */
package com.welvitor.zsmart.datamall.libyana.event;

public class SwitchLanEvent {
}
