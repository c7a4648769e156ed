/*
 * Exposes a blood tube item's capacity, which other code reads by casting the item.
 */
package org.calnono.forbiddenarcanusrepair;

public interface IBloodTestTubeItem {
    int forbiddenarcanusrepair$getMaxBlood();
}
