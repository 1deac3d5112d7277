/*
 * Starts the Spring Boot application and scans com.ai and its subpackages for components,
 * including the process controller and service.
 */
package com.ai.bss.process;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.ai")
public class ProcessApp {

	public static void main(String[] args) {
		SpringApplication.run(ProcessApp.class, args);
	}

}
