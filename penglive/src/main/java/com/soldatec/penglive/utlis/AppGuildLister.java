/*
 * Callback interface with one method that receives a single string.
 */
package com.soldatec.penglive.utlis;

public interface AppGuildLister {

    void guildLister(String string);
}
