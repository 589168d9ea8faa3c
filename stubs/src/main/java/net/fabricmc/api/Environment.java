// Stand-in for Fabric Loader's @Environment: the stand-in game is a client with its server, so nothing is stripped
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
