/*
 * Ad platforms an ADAgent can be bound to, currently a single value.
 */
package org.cocos2dx.javascript.ad;

public enum ADAgentPlatform {
    TOPON
}
