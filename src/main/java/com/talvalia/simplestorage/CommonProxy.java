/*
 * Empty class with no members; ClientProxy extends it unchanged.
 */
package com.talvalia.simplestorage;

public class CommonProxy {
}
