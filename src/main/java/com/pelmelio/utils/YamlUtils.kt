/*
 * Holds one shared SnakeYAML parser, created on the first use of instance.
 */
package com.pelmelio.utils

import org.yaml.snakeyaml.Yaml

class YamlUtils private constructor() {
    val yaml = Yaml()

    companion object {
        val instance: YamlUtils by lazy { YamlUtils() }
    }
}
