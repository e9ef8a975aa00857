// Stand-in for librariescore's IConfigGson config interface.
package ru.vizzi.Utils.config;

public interface IConfigGson {
}
