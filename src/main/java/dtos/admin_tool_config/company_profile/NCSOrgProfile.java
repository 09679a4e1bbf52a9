/*
 * Wraps a list of partition numbers in a nested public-field holder class.
 */
package dtos.admin_tool_config.company_profile;

import java.util.List;

public class NCSOrgProfile {

    public static class PartitionNumbers {
        public List<Integer> partitionNumbers;
    }
}
