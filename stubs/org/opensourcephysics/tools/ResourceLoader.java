/*
 * Stand-in for the resource loader of the Open Source Physics library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds the simulation's files on the class path, in the folders added as search paths. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The file of that name in the first search path that holds it, or null. */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      // Unlike the library loader, this reads no files or URLs.
      URL url = ResourceLoader.class.getClassLoader().getResource(path + name);
      if (url != null) return url;
    }
    return null;
  }
}
