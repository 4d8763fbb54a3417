// Stand-in for FlutterBoost's FlutterContainerManager (com.idlefish.flutterboost.containers): the live
// Flutter page containers, oldest first.
package com.idlefish.flutterboost.containers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlutterContainerManager {
  private static final FlutterContainerManager INSTANCE = new FlutterContainerManager();
  private final Map<String, FlutterViewContainer> containers = new LinkedHashMap<>();

  public static FlutterContainerManager instance() {
    return INSTANCE;
  }

  public synchronized void addContainer(String uniqueId, FlutterViewContainer container) {
    containers.remove(uniqueId);
    containers.put(uniqueId, container);
  }

  public synchronized void removeContainer(String uniqueId) {
    containers.remove(uniqueId);
  }

  public synchronized FlutterViewContainer findContainerById(String uniqueId) {
    return uniqueId == null ? null : containers.get(uniqueId);
  }

  public synchronized FlutterViewContainer getTopContainer() {
    FlutterViewContainer top = null;
    for (FlutterViewContainer c : containers.values()) top = c;
    return top;
  }

  public synchronized int getContainerSize() {
    return containers.size();
  }

  /** The live containers, oldest first. */
  public synchronized List<FlutterViewContainer> getContainers() {
    return new ArrayList<>(containers.values());
  }
}
