/*
 * Subclass of CommonProxy that adds no fields, methods or overrides.
 */
package com.talvalia.simplestorage;

public class ClientProxy extends CommonProxy {
}
