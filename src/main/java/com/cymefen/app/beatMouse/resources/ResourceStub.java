/*
 * An empty final class that declares no fields or methods.
 */
package com.cymefen.app.beatMouse.resources;

public final class ResourceStub {
}
