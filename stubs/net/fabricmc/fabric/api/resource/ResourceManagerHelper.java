// Stand-in for Fabric API's ResourceManagerHelper: keeps the server data reload listeners.
package net.fabricmc.fabric.api.resource;

import java.util.*;
import net.minecraft.class_3264;

public class ResourceManagerHelper {
    public static final List<SimpleSynchronousResourceReloadListener> SERVER_DATA = new ArrayList<>();
    public static ResourceManagerHelper get(class_3264 type) { return new ResourceManagerHelper(); }
    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) { SERVER_DATA.add(listener); }
}
