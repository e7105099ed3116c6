/*
 * Nests policy information as three link entries, each a name and a link_url. The three DTO
 * classes have identical fields but are distinct types, so none can be assigned to another's
 * field.
 */
package com.pelsalio.moyuapp.bean.base.httpbean;

public class AgreementBean {

    public PolicyInfoDTO policy_info;

    public static class PolicyInfoDTO {

        public PolicyUrlDTO policy_url;
        /**
         * Typed as PtgyueUrlDTO, not a type of its own, though its fields match the other two.
         */
        public PtgyueUrlDTO sys_rule_url;
        public AgreementUrlDTO agreement_url;

        public static class PolicyUrlDTO {

            public String name;
            public String link_url;
        }

        public static class PtgyueUrlDTO {

            public String name;
            public String link_url;
        }

        public static class AgreementUrlDTO {

            public String name;
            public String link_url;
        }
    }
}
