// Stand-in for FML (not the real loader): marker for extensions a mod hands to the loader.
package net.neoforged.fml;

public interface IExtensionPoint {
}
